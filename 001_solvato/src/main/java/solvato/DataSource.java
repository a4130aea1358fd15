package solvato;

/**
 * Data that the AutoSaveScheduler saves after a quiet time.
 */
public interface DataSource {

	void save();
}
