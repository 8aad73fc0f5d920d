/* Stand-in for AndEngine's IResolutionPolicy (stubs/). */
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
