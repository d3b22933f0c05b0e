/*
 * Shared contract: convert value from one unit label to another.
 */
package com.business.starcement.unitconverter;

public interface Strategy{
    double Convert(String fromUnit,String toUnit,double value);
}
