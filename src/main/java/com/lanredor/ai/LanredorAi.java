package com.lanredor.ai;

import java.util.Random;

import weka.classifiers.Classifier;
import weka.classifiers.Evaluation;

/**
 * This is the main class of the LanredorAi
 * @see ClassifierHandler
 * @see EvaluationHandler
 * @see Dataset
 */
public class LanredorAi {
    /**
     Constants that are requested when creating the LanredorAi object, each names the classifier algorithm to use.
     */
    public static final String J48                    = "weka.classifiers.trees.J48",
                               MultiLayerPerceptron = "weka.classifiers.functions.MultilayerPerceptron";
    
    //Declare local variables
    private Dataset dataset;
    private Classifier classifier;
    private ClassifierHandler classifierHandler;
    private EvaluationHandler evaluationHandler;

    public LanredorAi(String aiName) throws Exception {
        // null options leave the classifier at its default settings.
        this(aiName, null);
    }

    /**
     * Constructor method, constant:
     *     LanredorAi.J48
     *     LanredorAi.MultiLayerPerceptron
     * @see #J48
     * @see #MultiLayerPerceptron
     * @param   aiName   The constant value of LanredorAi, see above
     * @param   options   The options of the classifier
     */
    private LanredorAi(String aiName, String[] options) throws Exception {
        // The classifier is created by reflection from the class name, for example LanredorAi.J48.
        this.classifier = Classifier.forName(aiName, options);
    }

    public Dataset getDataset(){
        return this.dataset;
    }

    public Classifier getClassifier(){
        return this.classifier;
    }

    /**
     * This returns null until createAiLogic has run, and the same holds for both evaluation
     * getters.
     */
    public ClassifierHandler getClassifierHandler(){
        return this.classifierHandler;
    }

    public Evaluation getEvaluation(){
        return this.evaluationHandler;
    }

    public EvaluationHandler getEvaluationHandler(){
        return this.evaluationHandler;
    }

    /**
     * The order matters: dataset first, then build, then cross-validate, then the handler that
     * reads both.
     */
    public void createAiLogic(Dataset dataset) throws Exception {
        this.dataset = dataset;

        // Uses 10 folds, or half the instance count when there are fewer than 10. For example, 7
        // instances give 3 folds.
        int numOfFold = 10;
        if(dataset.numInstances() < numOfFold)
            numOfFold = dataset.numInstances() / 2;
        
        //Do building the classifier
        classifier.buildClassifier(dataset);
        evaluationHandler = EvaluationHandler.create(dataset);
        // The fixed seed 1 makes the fold split the same on every run. The empty array requests no
        // extra prediction output.
        evaluationHandler.crossValidateModel(classifier, dataset, numOfFold, new Random(1), new Object[0]);
        classifierHandler = ClassifierHandler.create(this);
    }
}
