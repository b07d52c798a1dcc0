package com.lanredor.ai;

import java.util.HashSet;

import weka.core.Attribute;
import weka.core.FastVector;
import weka.core.Instance;
import weka.core.Instances;
import weka.core.converters.ConverterUtils;

/**
 * The dataset class, instance of this class must contains the base dataset of the learning model process
 * It also contains some extra method helper that is not existed in Instances (e.g: calculate the list of nominal value on every column)
 * Use the static create method to create instances of this class
 */
public class Dataset extends Instances {
    private static final long serialVersionUID = -7390952939090822396L;

    private Dataset(String name, FastVector attInfo, int capacity) {
        super(name, attInfo, capacity);
    }

    private Dataset(Instances instance) {
        super(instance);
    }

    /**
     * Create a dataset based on Instances object, the content of the dataset is copied
     */
    public static Dataset createDataset(Instances instances){
        return new Dataset(instances);
    }

    /**
     * Create a new Instances dataset object, see the weka.core.Instances class for more information
     * @param   classIndex   The column index where the result of the learning process will be placed, must be counted from 1 NOT 0
     * @param   attributes   The list of attribute, must be equal with the length of the same dimensional of the object argument
     */
    public static Dataset createDataset(String datasetName, int classIndex, String[] attributes, Object[]... data){
        if(classIndex < 1 || classIndex > attributes.length)
            throw new IndexOutOfBoundsException("classIndex must be between 1 - attributes length");
        
        classIndex--;
        
        // classes[c] holds the nominal values of column c. A null entry means the column becomes
        // numeric.
        FastVector classes[] = new FastVector[attributes.length]; 
        
        //Count the nominal value based the value on the second dimension of the data array
        if(data != null && data.length > 0){
            int maxCol = data[0].length, maxRow = data.length;
            for(int c = 0 ; c < maxCol ; c++){ //0 - maxCol
                // The first row alone decides each column's type. A String there makes the column
                // nominal, with the distinct values from every row.
                if(data[0][c] instanceof String){
                    classes[c] = new FastVector();
                    HashSet<Object> hash = new HashSet<>();
                    for(int i = 0 ; i < maxRow ; i++){ //0-maxRow
                        if(c < data[i].length)
                            hash.add(data[i][c]);
                    }
                    // The order of the nominal values follows HashSet iteration, not file order.
                    // This order fixes the index each label gets.
                    for(Object obj : hash) {
                        classes[c].addElement(obj);
                    }
                }
                else
                    classes[c] = null;
            }
        }

        //Declare the attribute list for the dataset
        FastVector attributeList = new FastVector();
        for(int c = 0 ; c < attributes.length ; c++){
            if(classes[c] != null)
                attributeList.addElement(new Attribute(attributes[c], classes[c]));
            else
                attributeList.addElement(new Attribute(attributes[c]));
        }
        Dataset dataset = new Dataset(datasetName, attributeList, 0);
        // setClassIndex takes the 0-based index produced above.
        dataset.setClassIndex(classIndex);

        if(data != null){
            //The instance, must not null
            Instance instance;
            for(Object[] row : data){
                instance = new Instance(dataset.numAttributes());
                // The header must be set before setValue(int, String), which looks the string up
                // among the nominal values.
                instance.setDataset(dataset);
                int len = row.length;
                for(int c = 0 ; c < len ; c++){
                    // An empty cell in a numeric column stays missing.
                    if("".equals(row[c]) && dataset.attribute(c).isNumeric())
                        instance.setMissing(c);
                    else if(row[c] instanceof String)
                        instance.setValue(c, (String)row[c]);
                    else if(row[c] instanceof Number)
                        instance.setValue(c, ((Number)row[c]).doubleValue());
                    else
                        throw new IllegalArgumentException("The data \"" + row[c] + "\" you entered not a String neither a double");
                }
                dataset.add(instance);
            }
        }

        return dataset;
    }

    public static Instances createDataset(String csvFile) throws Exception {
        return ConverterUtils.DataSource.read(csvFile);
    }
}
