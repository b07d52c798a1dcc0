/*
 * Writes a Dataset to a CSV file as a header row of attribute names followed by one row per
 * instance, each ending with the platform line separator. Both escapeString overloads double inner
 * quotes and wrap any field holding a comma or quote in quotes.
 */
package com.lanredor.ai;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;

import weka.core.Instance;

public class CsvWriter {

    /**
     * @param   out   The .csv file to write to
     * @param   dataset   The dataset to write, its attribute names are written as the header row
     */
    public static void writeToFile(File out, Dataset dataset) throws IOException {
        try(BufferedWriter buffw = new BufferedWriter(new FileWriter(out))) {
            buffw.append(CsvWriter.escapeString(dataset));
            buffw.append(System.lineSeparator());
            Enumeration<?> e = dataset.enumerateInstances();
            Instance obj;
            // A null element ends the loop before any remaining instances are written.
            while(e.hasMoreElements() && (obj = (Instance) e.nextElement()) != null){
                buffw.append(CsvWriter.escapeString(obj));
                buffw.append(System.lineSeparator());
            }
            buffw.flush();
        }
    }

    private static String escapeString(Dataset dataset){
        String line = "";
        String val; //One of the parametres
        int len = dataset.numAttributes();
        for(int c = 0 ; c < len ; c++) {
            val = dataset.attribute(c).name();
            // Doubling happens before wrapping, so a name a"b becomes "a""b" and a,b becomes
            // "a,b".
            if(val.contains("\"")) val = val.replace("\"", "\"\"");
            if(val.contains(",") || val.contains("\""))
                    val = "\"" + val + "\"";
            line += val;
            // Commas go only between fields, so no row ends with a comma.
            if(c != len - 1) line += ",";
        }
        return line;
    }

    private static String escapeString(Instance inst){
        String line = "";
        String val; //One of the parametres
        int len = inst.numAttributes();
        for(int c = 0 ; c < len ; c++) {
            Object obj;
            try{
                // Weka's stringValue throws IllegalArgumentException for non-nominal, non-string
                // attributes, so numeric columns fall back to value(c), which String.valueOf
                // writes as a double such as 5.0.
                obj = inst.stringValue(c);
            } catch (IllegalArgumentException n) {
                obj = inst.value(c);
            }
            val = String.valueOf(obj);
            if(val.contains("\"")) val = val.replace("\"", "\"\"");
            if(val.contains(",") || val.contains("\""))
                val = "\"" + val + "\"";
            line += val;
            if(c != len - 1) line += ",";
        }
        return line;
    }
}
