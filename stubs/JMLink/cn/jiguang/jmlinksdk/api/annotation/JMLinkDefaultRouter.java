/*
 * Stand-in for the JMLink SDK (JiGuang deep links: routing a link into the app and keeping its
 * parameters), which no registry serves: own code written from this app's callers.
 */
package cn.jiguang.jmlinksdk.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the activity that routes the links no other route takes (the app's MainActivity, which
 * registers the default callback).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JMLinkDefaultRouter {
}
