// Stand-in for a library value builder (kind 22: a scheduler entry of delta, max delay and flags).
package support;

import java.util.Set;

public final class ConfigBuilder {
    public final int kind;
    public Set flags;
    public Long delta;
    public Long maxDelay;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }

    public Config build() {
        if (flags == null || delta == null || maxDelay == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new Config(delta, maxDelay, flags);
    }

    public static final class Config {
        public final long delta;
        public final long maxDelay;
        public final Set flags;

        Config(long delta, long maxDelay, Set flags) {
            this.delta = delta;
            this.maxDelay = maxDelay;
            this.flags = flags;
        }
    }
}
