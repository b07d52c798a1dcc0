/*
 * Checks that CsvReader turns a CSV file into a Dataset and that CsvWriter writes one back. Each
 * test writes its lines into a temporary folder and reads them with the class column counted from
 * 1. It then asserts on attribute names, types, cell values and missing cells; the round-trip test
 * also compares the written text and reads it back.
 */
package com.lanredor.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CsvTest {
    /**
     * The rule gives each test a fresh folder, so tests that both use people.csv don't collide.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File write(String name, String... lines) throws Exception {
        // newFile throws if the name already exists, so each name can be written only once per
        // test.
        File file = folder.newFile(name);
        Files.write(file.toPath(), Arrays.asList(lines));
        return file;
    }

    private Dataset readPeople() throws Exception {
        // The header has a quoted name holding a comma, and the note cell escapes quotes by
        // doubling them.
        return CsvReader.generateDataset(write("people.csv",
            "name,\"size, cm\",note,group",
            "\"Smith, J\",41,\"said \"\"hi\"\"\",a",
            "Lee,35,plain,b"), 4);
    }

    @Test
    public void readsHeaderTypesQuotedFieldsAndClass() throws Exception {
        Dataset dataset = readPeople();
        assertEquals("people", dataset.relationName());
        assertEquals(4, dataset.numAttributes());
        assertEquals("size, cm", dataset.attribute(1).name());
        // The name column holds text, so it comes out nominal; size holds numbers, so it comes out
        // numeric.
        assertTrue(dataset.attribute(0).isNominal());
        assertTrue(dataset.attribute(1).isNumeric());
        // Class column 4, counted from 1, becomes the zero-based class index 3.
        assertEquals(3, dataset.classIndex());
        assertEquals(2, dataset.numInstances());
        assertEquals("Smith, J", dataset.instance(0).stringValue(0));
        assertEquals(41.0, dataset.instance(0).value(1), 0);
        assertEquals("said \"hi\"", dataset.instance(0).stringValue(2));
        assertEquals("b", dataset.instance(1).stringValue(3));
    }

    @Test
    public void readsApostropheEmptyNumericCellShortRowAndBlankLine() throws Exception {
        Dataset dataset = CsvReader.generateDataset(write("people.csv",
            "name,age,group", "Smith,41,a", "O'Brien,35,b", "Lee,,a", "", "Kim,30"), 3);
        // Five data lines give four rows because the blank line is skipped.
        assertEquals(4, dataset.numInstances());
        // An apostrophe does not start quoting, so O'Brien stays one field.
        assertEquals("O'Brien", dataset.instance(1).stringValue(0));
        assertEquals("b", dataset.instance(1).stringValue(2));
        assertTrue(dataset.instance(2).isMissing(1));
        // Kim,30 lacks its group, so the class cell of the fourth row is missing.
        assertTrue(dataset.instance(3).isMissing(2));
    }

    @Test
    public void writesQuotedCsvThatReadsBack() throws Exception {
        Dataset dataset = readPeople();
        File out = new File(folder.getRoot(), "copy.csv");
        CsvWriter.writeToFile(out, dataset);
        List<String> lines = Files.readAllLines(out.toPath());
        // Only fields holding a comma or quote are quoted, and numbers are written back as doubles
        // such as 41.0.
        assertEquals(Arrays.asList("name,\"size, cm\",note,group",
            "\"Smith, J\",41.0,\"said \"\"hi\"\"\",a",
            "Lee,35.0,plain,b"), lines);

        Dataset back = CsvReader.generateDataset(out, 4);
        for(int r = 0 ; r < dataset.numInstances() ; r++)
            assertEquals(dataset.instance(r).toString(), back.instance(r).toString());
    }
}
