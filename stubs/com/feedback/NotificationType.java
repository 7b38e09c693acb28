/*
 * Part of the stand-in for the feedback service, which no registry serves: how a reply is told.
 */
package com.feedback;

public enum NotificationType {
	AlertDialog
}
