package com.dorrovo.toolutil;

/**
 * Handed to the async tasks' abortTask/onProgressUpdate to cancel a running task.
 */
public class ToolException extends Exception {
}
