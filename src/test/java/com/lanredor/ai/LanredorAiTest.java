/*
 * Trains LanredorAi on example/weather.csv, using column 5 as the class, and on a small built
 * dataset. It checks which classifier is built and how many rows the cross-validation covers. It
 * also checks how the fold count is picked and how new rows are classified or rejected. Each test
 * builds its model through train, which constructs LanredorAi and then calls createAiLogic.
 */
package com.lanredor.ai;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Random;

import org.junit.Test;

import weka.classifiers.Evaluation;

public class LanredorAiTest {

    private static LanredorAi train(String aiName, Dataset dataset) throws Exception {
        LanredorAi ai = new LanredorAi(aiName);
        ai.createAiLogic(dataset);
        return ai;
    }

    private static Dataset weather() throws Exception {
        return CsvReader.generateDataset(new File("example/weather.csv"), 5);
    }

    @Test
    public void trainsAndCrossValidatesEachClassifier() throws Exception {
        for(String aiName : new String[]{LanredorAi.J48, LanredorAi.MultiLayerPerceptron}){
            LanredorAi ai = train(aiName, weather());
            // The name constants equal the classifier class names, so comparing with
            // getClass().getName() confirms which one was built.
            assertEquals(aiName, ai.getClassifier().getClass().getName());
            // A count of 14 shows every weather row was scored during cross-validation.
            assertEquals(14, ai.getEvaluationHandler().numInstances(), 0);
        }
    }

    @Test
    public void usesHalfTheRowsAsFoldsBelowTen() throws Exception {
        // Six rows of a numeric x and a nominal class y in column 2; below ten rows, half of six
        // gives three folds.
        Dataset six = Dataset.createDataset("six", 2, new String[]{"x", "y"},
            new Object[]{1, "a"}, new Object[]{2, "a"}, new Object[]{3, "a"},
            new Object[]{4, "b"}, new Object[]{5, "b"}, new Object[]{6, "b"});
        // Each fold count gives its own summary here, so matching the 3-fold run shows 3 were used.
        Evaluation threeFolds = new Evaluation(six);
        threeFolds.crossValidateModel(new LanredorAi(LanredorAi.J48).getClassifier(), six, 3, new Random(1));
        assertEquals(threeFolds.toSummaryString(), train(LanredorAi.J48, six).getEvaluationHandler().toSummaryString());
    }

    @Test
    public void classifiesNewRows() throws Exception {
        ClassifierHandler handler = train(LanredorAi.J48, weather()).getClassifierHandler();
        // Five values fill the whole header, with null left in the class position.
        assertEquals("yes", handler.doClassification("overcast", 75.0, 70.0, "TRUE", null));
        assertEquals("no", handler.doClassification("sunny", 75.0, 90.0, "FALSE", null));
    }

    @Test
    public void rejectsRowsThatDoNotFitTheHeader() throws Exception {
        ClassifierHandler handler = train(LanredorAi.J48, weather()).getClassifierHandler();
        // The four-value row is too short, and the five-value row fills the class cell with no
        // instead of null; both are refused.
        Object[][] rows = {{"sunny", 75.0, 90.0, "FALSE"}, {"sunny", 75.0, 90.0, "FALSE", "no"}};
        for(Object[] row : rows){
            try {
                handler.doClassification(row);
                throw new AssertionError(row.length + " values were taken");
            } catch (IllegalArgumentException expected){
            }
        }
    }
}
