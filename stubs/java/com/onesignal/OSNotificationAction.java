// Stand-in for the OneSignal push SDK (not served): a plain open, or a press on an action button.
package com.onesignal;

public class OSNotificationAction {
    public enum ActionType { Opened, ActionTaken }

    public final ActionType type;
    public final String actionID;

    OSNotificationAction(String actionID) {
        this.actionID = actionID;
        this.type = actionID == null ? ActionType.Opened : ActionType.ActionTaken;
    }
}
