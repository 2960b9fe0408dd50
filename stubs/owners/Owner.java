// Stand-in for the marker type that the billing params builder's constructor takes (always null).
package owners;

public final class Owner {
}
