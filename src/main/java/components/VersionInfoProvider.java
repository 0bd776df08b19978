/*
 * Produces a user-agent string made of "name/version" tokens. The tokens for the injected
 * VersionInfo set are formatted once, in the constructor. Each getUserAgent call then appends the
 * versions the heartbeat controller currently reports.
 */
package components;

import java.util.Iterator;
import java.util.Set;

import registry.ComponentDefinition;
import registry.ComponentLookup;
import registry.DependencySpec;

public class VersionInfoProvider implements UserAgentProvider {
  private final HeartBeatController heartbeatProvider;
  /**
   * Fixed part of the user agent, built once from the set injected at construction.
   */
  private final String userAgent;

  VersionInfoProvider(Set<VersionInfo> versionInfos, HeartBeatController heartbeatProvider) {
    this.userAgent = formatVersions(versionInfos);
    this.heartbeatProvider = heartbeatProvider;
  }

  public static ComponentDefinition component() {
    return ComponentDefinition.builder(
            UserAgentProvider.class)
        .add(DependencySpec.setOf(VersionInfo.class))
        .factory(
            container -> {
              return createInstance(container);
            })
        .build();
  }

  private static UserAgentProvider createInstance(ComponentLookup componentContainer) {
    return new VersionInfoProvider(
        componentContainer.setOf(VersionInfo.class),
        HeartBeatController.getInstance());
  }

  /**
   * Joins entries as "name/version" separated by single spaces, in the set's iteration order; for
   * example, {a 1.0, b 2.0} gives "a/1.0 b/2.0". An empty set gives "".
   */
  private static String formatVersions(Set<VersionInfo> set) {
    StringBuilder info = new StringBuilder();
    Iterator<VersionInfo> iterator = set.iterator();
    while (iterator.hasNext()) {
      VersionInfo versionInfo = iterator.next();
      info.append(versionInfo.getLibraryName())
          .append('/')
          .append(versionInfo.getVersion());
      // A separator is added only between entries, so the result has no trailing space.
      if (iterator.hasNext()) {
        info.append(' ');
      }
    }
    return info.toString();
  }

  @Override
  public String getUserAgent() {
    Set<VersionInfo> heartbeats = heartbeatProvider.getRegisteredVersions();

    // With no heartbeat versions, the cached string is returned unchanged and no stray space is
    // added.
    if (heartbeats.isEmpty()) {
      return this.userAgent;
    } else {
      return this.userAgent + ' ' + formatVersions(heartbeats);
    }
  }
}
