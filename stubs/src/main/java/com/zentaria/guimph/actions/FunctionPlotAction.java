// Stand-in for the Zentaria host: plots the target function; the plot records the function and the points of its
// "x y" table.
package com.zentaria.guimph.actions;

import com.zentaria.design.operations.InterpolationOperation;
import com.zentaria.model.internal.FunctionFeature;

import java.util.Arrays;

public class FunctionPlotAction extends ModelAction {

    private String plottedFunction;
    private double[][] plottedPoints;

    public FunctionPlotAction(String tag) {
        super(tag, "Plot", null);
    }

    @Override
    protected void doAction() {
        FunctionFeature function = (FunctionFeature) getTarget();
        plottedPoints = Arrays.stream(function.getStringArray(InterpolationOperation.TABLE))
                .map(row -> Arrays.stream(row.trim().split("\\s+")).mapToDouble(Double::parseDouble).toArray())
                .toArray(double[][]::new);
        plottedFunction = function.tag();
    }

    public String getPlottedFunction() {
        return plottedFunction;
    }

    public double[][] getPlottedPoints() {
        return plottedPoints;
    }
}
