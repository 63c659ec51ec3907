/*
 * Holds serializable figures for one named worker: an mdfi count and the average, minimum and
 * maximum compute times. They are filled through setters and read back through getters, or as one
 * line from toString.
 */
package bravanor;

import java.io.Serializable;

public class Stats implements Serializable{

    int mdfiNo;
    /**
     * No unit is fixed here; each time field stores and prints whatever number its setter
     * received.
     */
    long averageTaskTc;
    long minTimeCompute;
    long maxTimeCompute;
    String workerName;
    
    public void setMdfiNo(int mdfiNo) {
        this.mdfiNo = mdfiNo;
    }

    public int getMdfiNo() {
        return mdfiNo;
    }

    public void setAverageTaskTc(long averageTaskTc) {
        this.averageTaskTc = averageTaskTc;
    }

    public long getAverageTaskTc() {
        return averageTaskTc;
    }

    public void setMinTimeCompute(long minTimeCompute) {
        this.minTimeCompute = minTimeCompute;
    }

    public long getMinTimeCompute() {
        return minTimeCompute;
    }

    public void setMaxTimeCompute(long maxTimeCompute) {
        this.maxTimeCompute = maxTimeCompute;
    }

    public long getMaxTimeCompute() {
        return maxTimeCompute;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getWorkerName() {
        return workerName;
    }
    
    public String toString(){
        // Fields print in a fixed order after the worker name, and a null workerName prints as
        // "null".
        String result="stats for "+workerName+": ";
        result+=" mdfiNo="+mdfiNo;
        result+=" avgTc="+averageTaskTc;
        result+=" minTc="+minTimeCompute;
        result+=" maxTc="+maxTimeCompute;

        return result;
    }
    
}
