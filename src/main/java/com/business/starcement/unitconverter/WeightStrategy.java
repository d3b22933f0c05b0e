/*
 * Converts a mass value between five units by comparing the two labels with the app's weight
 * string resources, fetched through UnitConverter.getInstance()'s application context. Convert
 * checks one else-if chain of ordered pairs and, at the first match, returns value multiplied or
 * divided by that pair's factor. Each of the 20 ordered pairs of different units has a branch.
 * Identical labels come back unchanged, and anything else yields 0. Nothing is stored between
 * calls.
 */
package com.business.starcement.unitconverter;

import com.business.starcement.starstellar.R;
import com.business.starcement.starstellar.UnitConverter;

/**
 * Holds no state, so results depend only on the arguments and the resource text at call time.
 */
public class WeightStrategy implements Strategy {
    /**
     * A null fromUnit throws NullPointerException at the first test. A null toUnit throws once
     * fromUnit matches one of the five labels and otherwise ends in 0. Labels must equal the
     * resource text exactly, case included, because String.equals is used.
     */
    @Override
    public double Convert(String fromUnit, String toUnit, double value) {
        if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm))) {
            return 1000 * value;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg))) {
            return value / 1000;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb))) {
            // kg to lb and lb to kg use separate literals, 2.2046 and 0.454, so a change to one
            // leaves the other as it is. Example: 3 kg × 2.2046 = 6.6138 lb.
            return 2.2046 * value;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg))) {
            return 0.454 * value;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce))) {
            // Example: 2 kg × 35.27396 = 70.54792 oz. The reverse multiplies by 0.02835, so 10 oz
            // gives 0.2835 kg.
            return value * 35.27396;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg))) {
            return value * 0.02835;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg))) {
            // value is a double, so the int literal is promoted and no int overflow occurs.
            // Example: 2.5 kg × 1000000 = 2500000 mg.
            return value * 1000000;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg))) {
            return value / 1000000;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb))) {
            // Example: 500 g × 0.0022 = 1.1 lb, and 2 lb × 453.6 = 907.2 g in the next branch.
            return 0.0022 * value;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm))) {
            return 453.6 * value;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg))) {
            return value * 1000;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm))) {
            return value / 1000;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce))) {
            return value * 0.03527;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm))) {
            return value * 28.34952;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg))) {
            // Example: 2 lb × 453592.37 = 907184.74 mg; the next branch divides by the same
            // number.
            return value * 453592.37;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb))) {
            return value / 453592.37;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg))) {
            // Example: 2 oz × 28349.52313 = 56699.04626 mg.
            return value * 28349.52313;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce))) {
            return value / 28349;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce))) {
            // Example: 3 lb × 16 = 48 oz, and 48 oz / 16 = 3 lb in the next branch.
            return value * 16;
        } else if (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb))) {
            return value / 16;
        } else if (fromUnit.equals(toUnit)) {
            return value;
        } else {
            // Unsupported unit pair
            return 0;
        }
    }
}
