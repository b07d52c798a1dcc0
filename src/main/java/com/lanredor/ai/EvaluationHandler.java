package com.lanredor.ai;

import weka.classifiers.CostMatrix;
import weka.classifiers.Evaluation;
import weka.core.Instances;

/**
 * Can not instansiated it directly, see getEvaluationHandler in LanredorAi
 * @see LanredorAi#getEvaluationHandler()
 */
public final class EvaluationHandler extends Evaluation {

    /**
     * Constructor method
     * 
     * Can not instansiated it directly, see getEvaluationHandler in LanredorAi
     * @see LanredorAi#getEvaluationHandler()
     */
    private EvaluationHandler(Instances data) throws Exception {
        super(data);
    }

    /**
     * Constructor method
     * 
     * Can not instansiated it directly, see getEvaluationHandler in LanredorAi
     * @see LanredorAi#getEvaluationHandler()
     */
    private EvaluationHandler(Instances data, CostMatrix costMatrix) throws Exception {
        super(data, costMatrix);
    }

    
    /**
     * @see LanredorAi#getEvaluationHandler()
     */
    static EvaluationHandler create(Dataset dataset) throws Exception{
        // The dataset supplies the header and class priors for the evaluation, so its class index
        // must already be set.
        return new EvaluationHandler(dataset);
    }

}
