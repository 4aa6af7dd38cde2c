package com.cydarel.mdd.ykutils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on doubles.
 */
public class DoubleUtil {

    /**
     * v1 - v2 without binary floating-point error, e.g. 0.3 - 0.1 = 0.2.
     */
    public static double sub(double v1, Double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
