package bravanor;

/**
 * What the user asks of a run (e.g. a ParDegree).
 */
public interface Contract {

}
