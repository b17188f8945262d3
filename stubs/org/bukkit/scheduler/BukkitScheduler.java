// Stand-in for the Bukkit API: only what the plug-in calls.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	/** The server thread: every line of input and every task runs on it, one at a time. */
	ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
	int tasks;

	static void run(Runnable task) {
		try {
			task.run();
		} catch (Exception e) {
			e.printStackTrace(Bukkit.getServer().out);
		}
	}

	/** Runs the task after the given ticks, 50 ms each. */
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		thread.schedule(() -> run(task), delay * 50, TimeUnit.MILLISECONDS);
		return ++tasks;
	}

	/** Runs the task on the server thread now, and waits for it. */
	public void runNow(Runnable task) throws Exception {
		thread.submit(() -> run(task)).get();
	}

	/** Runs the tasks still waiting, then ends the server thread. */
	public void stop() throws InterruptedException {
		thread.shutdown();
		thread.awaitTermination(1, TimeUnit.HOURS);
	}
}
