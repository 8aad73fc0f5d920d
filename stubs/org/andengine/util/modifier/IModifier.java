/* Stand-in for AndEngine's IModifier (stubs/): modifiers are kept, not run. */
package org.andengine.util.modifier;

public interface IModifier<T> {
}
