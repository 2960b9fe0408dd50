/*
 * Checks that the integer kind passed to the component and database runnables and listeners
 * selects the target each one acts on. The component test builds providers and step runnables with
 * kinds 0 to 2 and checks what each returns or delivers. The token test routes success results,
 * failures and token changes into one shared list, so its final assertion fixes both the strings
 * and the order in which they arrive.
 */
package com.google.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProvider;
import com.google.firebase.components.ComponentStepRunnable;
import com.google.firebase.components.LazySet;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.database.android.TokenChangeHandler;
import com.google.firebase.database.android.TokenTaskListener;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.InternalTokenResult;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Each kind of the component and database runnables and listeners reaches its own target. */
public class FirebaseRoutingTest {
    /**
     * Returns the single string "c" as its components, so a provider that yields the components
     * can be told apart from one that yields the registrar itself.
     */
    public static class Registrar implements ComponentRegistrar {
        public List<Object> getComponents() {
            return Collections.singletonList("c");
        }
    }

    @Test
    public void componentKindsReachTheirTargets() {
        Registrar registrar = new Registrar();
        // Kind 0 yields the registrar's component list and kind 1 the registrar object. Kind 2 is
        // given a class name instead, and only the class of the object it returns is checked.
        assertEquals(Arrays.asList("c"), new ComponentRegistrarProvider(registrar, 0).get());
        assertSame(registrar, new ComponentRegistrarProvider(registrar, 1).get());
        assertEquals(Registrar.class, new ComponentRegistrarProvider(Registrar.class.getName(), 2).get().getClass());

        Provider<Object> value = () -> "v";
        OptionalProvider<Object> optional = new OptionalProvider<>();
        // Step kind 0 hands the provider's value to an optional provider, and kind 1 adds it to a
        // lazy set.
        new ComponentStepRunnable(0, optional, value).run();
        assertEquals("v", optional.get());
        LazySet<Object> set = new LazySet<>();
        new ComponentStepRunnable(1, set, value).run();
        assertEquals(Collections.singleton("v"), set.get());
        List<Event> seen = new ArrayList<>();
        Event<String> event = new Event<>(String.class, "e");
        // Kind 2 passes the event to the handler held as the key of a map entry whose value is
        // null. The handler here just records what it receives.
        new ComponentStepRunnable(2, new AbstractMap.SimpleEntry<EventHandler, Object>(seen::add, null), event).run();
        assertEquals(Arrays.asList(event), seen);
    }

    @Test
    public void tokenKindsReachTheirProviders() throws Exception {
        List<String> got = new ArrayList<>();
        TokenProvider.GetTokenCompletionListener done = new TokenProvider.GetTokenCompletionListener() {
            public void onSuccess(String token) {
                got.add(token);
            }

            public void onError(String error) {
                got.add("error " + error);
            }
        };
        // Kind 0 takes an App Check result and kind 1 an auth result, and both report the token
        // string. A failure of either kind reaches onError with the exception message, giving
        // "error x" and "error y".
        new TokenTaskListener(done, 0).onSuccess(new AppCheckTokenResult("app"));
        new TokenTaskListener(done, 1).onSuccess(new GetTokenResult("auth"));
        new TokenTaskListener(done, 1).onFailure(new Exception("x"));
        new TokenTaskListener(done, 0).onFailure(new Exception("y"));

        // Tasks on a single-thread executor run in submission order. The shutdown and five-second
        // wait below let any queued callbacks finish before got is checked.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        TokenProvider.TokenChangeListener changed = token -> got.add("changed " + token);
        // handle takes a supplier of the new result. Kind 0 gets an App Check result and kind 1 an
        // internal token result. The two calls after these give each kind the other kind's change
        // callback, and the expected list shows that both still report the new token.
        new TokenChangeHandler(executor, changed, 0).handle(() -> new AppCheckTokenResult("app2"));
        new TokenChangeHandler(executor, changed, 1).handle(() -> new InternalTokenResult("id2"));
        new TokenChangeHandler(executor, changed, 1).onAppCheckTokenChanged(new AppCheckTokenResult("app3"));
        new TokenChangeHandler(executor, changed, 0).onIdTokenChanged(new InternalTokenResult("id3"));
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);
        // The first four entries come from the direct listener calls and the last four from the
        // change handlers, each group in call order.
        assertEquals(Arrays.asList("app", "auth", "error x", "error y",
                "changed app2", "changed id2", "changed app3", "changed id3"), got);
    }
}
