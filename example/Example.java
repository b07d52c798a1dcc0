import java.io.File;

import com.lanredor.ai.CsvReader;
import com.lanredor.ai.Dataset;
import com.lanredor.ai.LanredorAi;

/**
 * Trains a J48 tree on a CSV file, prints the tree and its cross-validation summary, and
 * classifies a row when one is given.
 * Usage: java example/Example.java <csv file> <class column, counted from 1> [value ...]
 */
public class Example {

    public static void main(String[] args) throws Exception {
        Dataset dataset = CsvReader.generateDataset(new File(args[0]), Integer.parseInt(args[1]));
        LanredorAi ai = new LanredorAi(LanredorAi.J48);
        ai.createAiLogic(dataset);
        System.out.println(ai.getClassifierHandler());
        System.out.println(ai.getEvaluationHandler().toSummaryString());
        if(args.length == 2)
            return;

        // One value a column: a number becomes a Double, ? becomes null, anything else stays a String.
        Object[] row = new Object[args.length - 2];
        for(int c = 0 ; c < row.length ; c++){
            String val = args[c + 2];
            try {
                row[c] = Double.parseDouble(val);
            } catch (NumberFormatException n){
                row[c] = val.equals("?") ? null : val;
            }
        }
        try {
            System.out.println("Predicted class: " + ai.getClassifierHandler().doClassification(row));
        } catch (IllegalArgumentException e){
            System.out.println(e.getMessage());
        }
    }
}
