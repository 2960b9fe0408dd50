// Stand-in for a library factory that builds one instance on request.
package factories;

public interface InstanceFactory {
    Object get();
}
