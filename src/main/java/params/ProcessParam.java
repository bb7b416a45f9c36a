/*
 * Immutable pair of a process's type and its name, both set once in the constructor.
 */
package params;

import process.ProcessType;

public final class ProcessParam {
    public final ProcessType processType;
    public final String processName;

    public ProcessParam(ProcessType processType, String processName) {
        this.processType = processType;
        this.processName = processName;
    }
}
