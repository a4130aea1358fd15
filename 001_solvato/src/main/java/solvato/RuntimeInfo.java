package solvato;

import java.lang.management.ManagementFactory;

/**
 * What the program runs on, for the log.
 */
final class RuntimeInfo {

	/**
	 * @return Java, system, processors, memory in use and time running, on one line
	 */
	String describe() {
		Runtime runtime = Runtime.getRuntime();
		long mb = 1024 * 1024;
		return String.format("Java %s (%s), %s %s %s, %d processors, memory %d of %d MB (max %d MB), running %d s",
				System.getProperty("java.version"), System.getProperty("java.vendor"), System.getProperty("os.name"),
				System.getProperty("os.version"), System.getProperty("os.arch"), runtime.availableProcessors(),
				(runtime.totalMemory() - runtime.freeMemory()) / mb, runtime.totalMemory() / mb,
				runtime.maxMemory() / mb, ManagementFactory.getRuntimeMXBean().getUptime() / 1000);
	}
}
