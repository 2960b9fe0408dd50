// Stand-in for a scheduler config: a clock and one built entry per priority.
package scheduling;

import java.util.Map;

import time.TimeSource;

public final class SchedulerConfig {
    public final TimeSource clock;
    public final Map configs;

    public SchedulerConfig(TimeSource clock, Map configs) {
        this.clock = clock;
        this.configs = configs;
    }
}
