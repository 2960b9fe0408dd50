// Stand-in for a scheduler job flag enum.
package scheduling;

public enum JobFlag {
    DEVICE_IDLE
}
