// Stand-in for an AppCompat internal interface that TaggedHolder implements; no member of it is called.
package androidx.appcompat.widget;

public interface h1_2 {
}
