/*
 * Converts a length value between seven units by comparing the two unit labels with the app's
 * length string resources and multiplying or dividing by a fixed factor for that ordered pair.
 * Convert walks one long else-if chain, and each branch looks up both labels through
 * UnitConverter.getInstance()'s application context and compares them with String.equals, so the
 * caller must pass the exact resource text, case included. Every ordered pair of two different
 * units among the seven has its own branch. Identical labels return the value unchanged, and any
 * other pair returns 0. No state is kept between calls.
 */
package com.business.starcement.unitconverter;

import com.business.starcement.starstellar.R;
import com.business.starcement.starstellar.UnitConverter;

/**
 * Has no fields, so instances are interchangeable and Convert depends only on its arguments and
 * the resource text at call time.
 */
public class LengthStrategy implements Strategy {
    /**
     * Tests the branches top to bottom and returns at the first one whose from-label and to-label
     * both match. fromUnit is always the receiver of equals, so a null fromUnit throws
     * NullPointerException at the first test. A null toUnit throws only once fromUnit matches one
     * of the seven labels, because toUnit.equals is reached only after a from-label matches;
     * otherwise the call falls through to the final 0.
     */
    @Override
    public double Convert(String fromUnit, String toUnit, double value) {
        // Both labels are fetched again for every test through getResources().getString, so a pair
        // near the bottom of the chain, or an unmatched pair, runs many lookups before it returns.
        if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)))) {
            // Example: 5 km to miles gives 5 × 0.62137 = 3.10685.
            return value * 0.62137;
        }
        else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)))) {
            // Reverse of the branch above, with its own literal rather than 1 / 0.62137, so
            // editing one factor leaves the other direction unchanged. Example: 3 miles × 1.60934
            // = 4.82802 km.
            return value * 1.60934;
        }
        else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)))) {
            // Example: 2 miles × 1609.34 = 3218.68 m; the next branch divides by the same 1609.34.
            return value * 1609.34;
        }else if (  (fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)))) {
            return value / 1609.34;
        }else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)))) {
            // The int literal is widened to double because value is a double, so no int overflow
            // can arise, and the division in the next branch is floating-point too: 321868 cm /
            // 160934 = 2.0 miles.
            return value * 160934;
        }else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)))) {
            return value / 160934;
        }
        else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)))) {
            // Example: 0.5 mile × 1609340 = 804670 mm.
            return value * 1609340;
        }else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)))) {
            return value / 1609340;
        }
        else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)))) {
            // Example: 2 miles × 63360 = 126720 inches; the reverse branch divides by the same
            // number.
            return value * 63360;
        }else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)))) {
            return value / 63360;
        }
        else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)))) {
            // Example: 2 miles × 5280 = 10560 ft, and 10560 ft / 5280 in the next branch gives 2
            // miles.
            return value * 5280;
        }else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmile)))) {
            return value / 5280;
        }
        else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)))) {
            return value * 1000;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)))) {
            // This direction multiplies by 0.001 instead of dividing by 1000 as the branch above
            // might suggest. Example: 2500 m × 0.001 = 2.5 km.
            return value * 0.001;
        }
        else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)))) {
            return value * 100000;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)))) {
            return value / 100000;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)))) {
            return value * 1000000;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)))) {
            return value / 1000000;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)))) {
            // Example: 1.5 km × 3280.84 = 4921.26 ft; the next branch divides by the same literal.
            return value * 3280.84;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)))) {
            return value / 3280.84;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)))) {
            // Example: 2 km × 39370.1 = 78740.2 inches.
            return value * 39370.1;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitkm)))) {
            return value / 39370.1;
        }
        else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)))) {
            return value * 100;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)))) {
            return value / 100;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)))) {
            return value * 1000;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)))) {
            return value / 1000;
        }else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)))) {
            // Metres to inches goes through centimetres: Java evaluates left to right, so value is
            // multiplied by 100 first and then divided by 2.54. Example: 1 m gives 100 / 2.54 ≈
            // 39.37 inches. The next branch reverses the order, so 1 inch × 2.54 / 100 = 0.0254 m.
            return value * 100 / 2.54;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)))) {
            return value * 2.54 / 100;
        }
        else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)))) {
            // Example: 2 m × 3.28084 = 6.56168 ft; the reverse divides by the same 3.28084.
            return value * 3.28084;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitm)))) {
            return value / 3.28084;
        }




        else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)))) {
            // Example: 3 cm × 10 = 30 mm.
            return value * 10;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)))) {
            return value / 10;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)))) {
            return value * 2.54;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)))) {
            return value / 2.54;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)))) {
            // Centimetres to feet multiplies by 0.03281, while feet to centimetres multiplies by
            // 30.48, so each direction has its own literal. Example: 100 cm × 0.03281 = 3.281 ft.
            return value * 0.03281;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitcm)))) {
            return value * 30.48;
        }


        else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)))) {
            // Example: 1000 mm × 0.00328 = 3.28 ft. The reverse multiplies by 304.8, so 1 ft gives
            // 304.8 mm.
            return value * 0.00328;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)))) {
            return value * 304.8;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)))) {
            // Example: 254 mm / 25.4 ≈ 10 inches, and the next branch turns 10 inches back into
            // 254 mm.
            return value / 25.4;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitmm)))) {
            return value * 25.4;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)))) {
            // Example: 3 ft × 12 = 36 inches, and 36 inches / 12 = 3 ft in the next branch.
            return value * 12;
        } else if ((fromUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitinch)) && toUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.lengthunitfeet)))) {
            return value / 12;
        } else if (fromUnit.equals(toUnit)) {
            return value;
        } else {
            // Unsupported unit pair
            return 0;
        }
    }
}
