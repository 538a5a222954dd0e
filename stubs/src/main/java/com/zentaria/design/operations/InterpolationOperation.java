// Stand-in for the Zentaria host: an interpolation function operation; its table holds "x y" rows.
package com.zentaria.design.operations;

import com.zentaria.design.util.PropertyID;
import com.zentaria.model.internal.FunctionFeature;
import com.zentaria.model.internal.FunctionFeatureList;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.util.exceptions.FlException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class InterpolationOperation extends BuildingBlockOperation {

    /** The property that holds the interpolation table. */
    public static final String TABLE = "table";

    public InterpolationOperation(String id) {
        super(id);
    }

    /** Reads the data file that the feature names into the feature's table, skipping blank lines. */
    public Importer getImporter(PropFeature target) {
        return f -> {
            try {
                f.set(TABLE, Files.readAllLines(Paths.get(f.getString(PropertyID.FILE_NAME.key()))).stream()
                        .map(String::trim).filter(line -> !line.isEmpty()).toArray(String[]::new));
            }
            catch (IOException ex) {
                throw new FlException("Cannot_read_file", ex);
            }
        };
    }

    /** A function in the list with the originator's operation and table. */
    public FunctionFeature createFunction(FunctionFeatureList functions, PropFeature originator) {
        FunctionFeature function = (FunctionFeature) functions.create(functions.uniquetag("int"), getID());
        function.set(TABLE, originator.getStringArray(TABLE));
        return function;
    }

    /** Reads data into a feature. */
    public interface Importer {
        void importData(PropFeature feature);
    }
}
