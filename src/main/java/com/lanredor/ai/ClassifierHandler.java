package com.lanredor.ai;

import weka.core.Instance;

/**
 * Use this class to do actual classification on the dataset by giving it some data
 * @see LanredorAi#getClassifierHandler()
 */
public final class ClassifierHandler {
    private LanredorAi lanredorAi;

    private ClassifierHandler(LanredorAi lanredorAi){
        this.lanredorAi = lanredorAi;
    }

    /**
     * LanredorAi.createAiLogic calls this after it has set the dataset and built the classifier, so
     * both getters return the trained state.
     */
    static ClassifierHandler create(LanredorAi lanredorAi){
        return new ClassifierHandler(lanredorAi);
    }

    /**
     *@param   instance   Contains the information about the data that need to be analyzed
     *@return   The number index of the class in the classIndex column of the data
     */
    private double doClassification(Instance instance) throws Exception {
        return lanredorAi.getClassifier().classifyInstance(instance);
    }

    /**
     * @param   data   The number and the types of the arguments must be the same the dataset header, one of the arguments must be set to null (depend on the actual table)
     * whithin the role of the column index being used as the class attribute index
     * @see LanredorAi#getDataset()
     */
    public String doClassification(Object... data) throws Exception {
        // The instance is attached to the dataset header, so string arguments can be mapped to
        // nominal value indices.
        Instance instance = this.createEmptyInstance();
        int len = instance.numAttributes();
        if(data.length != len)
            throw new IllegalArgumentException("The number of argument you entered (= " + data.length + ") must be the same as the header (= " +
                len + ") in the dataset");
        else if(data[lanredorAi.getDataset().classIndex()] != null)
            throw new IllegalArgumentException("The argument #" + (lanredorAi.getDataset().classIndex()+1) + " must be set to null, because that index" +
                " being used for the class attribute");
        // Any argument that is neither a String nor a Number, such as the null at the class index,
        // is left unset and stays missing.
        for(int c = 0 ; c < len ; c++){
            if(data[c] instanceof String)
                instance.setValue(c, (String)data[c]);
            else if(data[c] instanceof Number)
                instance.setValue(c, ((Number)data[c]).doubleValue());
        }
        // For a nominal class, classifyInstance returns the value's index as a double, so it is
        // cast to int to look up the label.
        return this.getClassNameByIndex((int)this.doClassification(instance));
    }

    protected String getClassNameByIndex(int idx) {
        return lanredorAi.getDataset().classAttribute().value(idx);
    }

    @Override
    public String toString() {
        return lanredorAi.getClassifier().toString();
    }

    private Instance createEmptyInstance() {
        // A new Instance of this size starts with every value missing. setDataset gives it the
        // header it needs for setValue with strings.
        Instance instance = new Instance(lanredorAi.getDataset().numAttributes());
        instance.setDataset(lanredorAi.getDataset());
        return instance;
    }

}
