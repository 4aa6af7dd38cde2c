// Stand-in for the Gprinter SDK command builders (com.gprinter.command), which no registry here serves: only the members the app uses.
package com.gprinter.command;

/** Label-printer (TSPL) commands; the app only takes its cash-drawer pin choice for EscCommand.addGeneratePlus. */
public class LabelCommand {

    /** Cash-drawer connector pin: F2 is pin 2. */
    public enum FOOT {
        F2(0);

        private final int value;

        FOOT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
