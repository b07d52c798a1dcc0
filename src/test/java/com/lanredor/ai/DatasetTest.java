/*
 * Checks the Dataset factories: building from column names and rows, the range allowed for the
 * class column, rejecting other cell types, copying existing Instances, and loading a CSV by path.
 */
package com.lanredor.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import weka.core.Attribute;
import weka.core.Instances;

public class DatasetTest {
    private static final String[] NAMES = {"colour", "count"};

    @Test
    public void buildsFromNamesAndRows() {
        // Class column 1 becomes index 0; the repeated red gives colour only two distinct values;
        // the Integer and Double cells both make count numeric.
        Dataset dataset = Dataset.createDataset("paint", 1, NAMES,
            new Object[]{"red", 1}, new Object[]{"blue", 2.5}, new Object[]{"red", 3});
        Attribute colour = dataset.attribute(0);
        assertTrue(colour.isNominal());
        assertEquals(2, colour.numValues());
        assertTrue(colour.indexOfValue("blue") >= 0);
        assertTrue(dataset.attribute(1).isNumeric());
        assertEquals(0, dataset.classIndex());
        assertEquals(3, dataset.numInstances());
        assertEquals("blue", dataset.instance(1).stringValue(0));
        assertEquals(2.5, dataset.instance(1).value(1), 0);
    }

    @Test
    public void rejectsClassIndexOutsideColumns() {
        // Both 0 and one past the column count are refused, so the class column must lie within 1
        // to the number of names.
        for(int classIndex : new int[]{0, NAMES.length + 1}){
            try {
                Dataset.createDataset("paint", classIndex, NAMES, new Object[]{"red", 1});
                // Reaching this line means the bad index was accepted.
                throw new AssertionError("class index " + classIndex + " was taken");
            } catch (IndexOutOfBoundsException expected){
            }
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsCellThatIsNeitherStringNorNumber() {
        // A Boolean is neither text nor a number, so the cell is refused.
        Dataset.createDataset("paint", 1, NAMES, new Object[]{"red", true});
    }

    @Test
    public void copiesInstances() throws Exception {
        Instances source = Dataset.createDataset("paint", 1, NAMES,
            new Object[]{"red", 1}, new Object[]{"blue", 2});
        Dataset copy = Dataset.createDataset(source);
        assertTrue(copy.equalHeaders(source));
        assertEquals(source.toString(), copy.toString());
    }

    @Test
    public void loadsCsvFileByName() throws Exception {
        // The path is resolved against the working directory, so the test expects to run from the
        // project root.
        Instances weather = Dataset.createDataset("example/weather.csv");
        assertEquals(14, weather.numInstances());
        String[] header = {"outlook", "temperature", "humidity", "windy", "play"};
        assertEquals(header.length, weather.numAttributes());
        for(int c = 0 ; c < header.length ; c++)
            assertEquals(header[c], weather.attribute(c).name());
    }
}
