package com.lanredor.ai;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a CSV file with a header row into a Dataset. Each cell becomes a Double if it parses as
 * one, and otherwise stays a String.
 */
public class CsvReader {

    /**
     * @param   classIndex   Integer that point at one of the column header, the number start from 1, NOT 0
     */
    public static Dataset generateDataset(File csvFile, int classIndex) throws FileNotFoundException, IOException {
        //Declare local variables
        String line = "", splitted[], attributes[] = null;

        //Object type array
        List<Object[]> data = new ArrayList<>();
        Object[] oData;

        //Count line
        int lineCounter = 0;

        //Buffered reader, try block start
        try(BufferedReader buff = new BufferedReader(new FileReader(csvFile))){
            while((line = buff.readLine()) != null){
                //A blank line holds no row
                if(line.isEmpty())
                    continue;
                //Count line, the first line holds the header
                if(++lineCounter == 1){
                    // The first line is always the header and supplies the attribute names.
                    attributes = splitEscapedString(CsvReader.escapeString(line));
                }
                else {
                    splitted = splitEscapedString(CsvReader.escapeString(line));
                    oData = new Object[splitted.length];

                    //Add splitted to the object array, string or numeric
                    for(int c = 0 ; c < splitted.length ; c++){
                        try {
                            // A cell that fails to parse leaves oData[c] null, and the raw text is
                            // then stored below.
                            oData[c] = Double.parseDouble(splitted[c]);
                        } catch (NumberFormatException n){
                        //Could be a string
                        } catch (Exception ex){
                            ex.printStackTrace();
                            throw new IllegalArgumentException(splitted[c] + " on " + csvFile.getName() + " neither String nor Nubmer");
                        }
                        if(oData[c] == null)
                            oData[c] = splitted[c];
                    }
                    
                    //Add the array to the data array list
                    data.add(oData);
                }
            }
        } //Buffered reader, try block end

        //Return the value
        return Dataset.createDataset(csvFile.getName().replaceFirst("\\..*", ""), classIndex, attributes,
                data.toArray(new Object[0][0]));
    }

    /**
     * Wraps the line in quotes and turns each comma outside a quoted span into `","`. A " opens and
     * closes a span; an apostrophe is plain text. For example, a,"b,c" becomes "a",""b,c"".
     */
    private static String escapeString(String string){
        String escapedString = "";
        boolean inEscapeMode = false;
        int len = string.length();
        char chara;
        escapedString += "\"";
        for(int c = 0 ; c < len ; c++){
            chara = string.charAt(c);
            if(chara == '"') {
                inEscapeMode = !inEscapeMode;
            }
            if(chara == ',' && (inEscapeMode == false)){
                escapedString += "\"" + chara + "\"";
            }
            else {
                escapedString += chara;
            }
        }
        escapedString += "\"";
        return escapedString;
    }

    private static String[] splitEscapedString(String escapedString){
        // Drops the outer quotes and splits on `","`, so commas inside quotes stay in the field.
        // The example above gives a and "b,c".
        String[] splittedRaw = escapedString.substring(1, escapedString.length() - 1).split("\",\"");
        for(int c = 0 ; c < splittedRaw.length ; c++){
            // A field that was quoted in the file still has its own quotes, and they are removed
            // here.
            if(!splittedRaw[c].isEmpty() && splittedRaw[c].charAt(0) == '"')
                splittedRaw[c] = splittedRaw[c].substring(1, splittedRaw[c].length() - 1);
            // A doubled quote inside a field stands for one quote character.
            splittedRaw[c] = splittedRaw[c].replace("\"\"", "\"");
        }
        return splittedRaw;
    }
}
