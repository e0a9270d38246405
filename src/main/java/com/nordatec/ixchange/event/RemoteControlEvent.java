/*
 * Wraps one int control code, set at construction and read back through getControl.
 */
package com.nordatec.ixchange.event;

public class RemoteControlEvent {
    int control;
    public RemoteControlEvent(int control){
        this.control = control;
    }
    public int getControl()
    {
        return control;
    }

}
