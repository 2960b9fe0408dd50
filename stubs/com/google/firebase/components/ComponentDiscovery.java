// Stand-in for Firebase's components.ComponentDiscovery: makes a registrar from its class name.
package com.google.firebase.components;

public class ComponentDiscovery {
    public static Object instantiateRegistrar(String className) {
        try {
            return (ComponentRegistrar) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not instantiate " + className, e);
        }
    }
}
