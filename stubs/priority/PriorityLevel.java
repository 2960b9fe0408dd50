// Stand-in for a transport priority enum: the three priorities the scheduler config covers.
package priority;

public enum PriorityLevel {
    DEFAULT, VERY_LOW, HIGHEST
}
