/*
 * Stand-in for the Accengage (Ad4Screen) A4S SDK, which no registry serves: the queue of web-service
 * tasks that A4SService.A4SContext.getTaskManager returns (the SDK's own class for it is not
 * known; this one is named after its role).
 */
package com.ad4screen.sdk.common.tasks;

/**
 * Runs each added task at once on the calling thread.
 */
public class TaskManager {

    public void addTask(WebServiceTask task) {
        task.run();
    }
}
