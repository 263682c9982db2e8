package app.location.cell;

import android.util.Log;

import device.task.TaskExecutor;

/** Stand-in for the location SDK's command run (an SDK internal; the commands' server is not here): logs the command on the executor. */
public class CommandTask implements Runnable {
    private final CommandMessage command;
    private final TaskExecutor executor;

    public CommandTask(LocationContext context, CommandMessage command, TaskExecutor executor) {
        this.command = command;
        this.executor = executor;
    }

    @Override
    public void run() {
        executor.execute(() -> Log.i("LocationCommand", "command for " + LocationContext.channelOf(command.type)));
    }
}
