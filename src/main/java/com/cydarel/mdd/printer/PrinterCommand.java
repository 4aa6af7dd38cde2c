package com.cydarel.mdd.printer;

/**
 * Command language of the connected printer: ESC/POS receipts, TSC labels, CPCL.
 */
public enum PrinterCommand {
    ESC,
    TSC,
    CPCL
}
