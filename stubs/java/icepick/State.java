// Stand-in for icepick's @State (not served): a field that Icepick saves and restores, through
// the Bundler given, if any.
package icepick;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface State {
    Class<? extends Bundler> value() default Bundler.class;
}
