/*
 * Swaps the repository session's dependency manager and graph transformer when a Maven session
 * starts, so that AAR libraries resolve under Gradle-like rules. The transformer chain runs
 * AarTypeFixer first, which turns every node of an artifact known to be an AAR into an aar node on
 * the build path. Next comes a ConflictResolver whose version selector keeps the highest version,
 * and last the Java context refiner. The dependency manager is wrapped so that managed versions
 * for the jar and aar forms of one artifact apply to each other.
 */
package aarext;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import javax.inject.Named;
import javax.inject.Singleton;
import org.apache.maven.AbstractMavenLifecycleParticipant;
import org.apache.maven.execution.MavenSession;
import org.eclipse.aether.DefaultRepositorySystemSession;
import org.eclipse.aether.RepositoryException;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.ArtifactProperties;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.collection.DependencyGraphTransformationContext;
import org.eclipse.aether.collection.DependencyGraphTransformer;
import org.eclipse.aether.graph.DependencyNode;
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer;
import org.eclipse.aether.util.graph.transformer.ConflictResolver;
import org.eclipse.aether.util.graph.transformer.JavaDependencyContextRefiner;
import org.eclipse.aether.util.graph.transformer.JavaScopeDeriver;
import org.eclipse.aether.util.graph.transformer.JavaScopeSelector;
import org.eclipse.aether.util.graph.transformer.SimpleOptionalitySelector;

/**
 * Makes Maven resolve Android libraries the way Gradle does: AARs named without their type become AARs that
 * constitute the build path, the highest version wins over androidx's exact ranges, and managed versions
 * apply whatever the type.
 */
@Named("aar-ext")
@Singleton
public class AarLifecycleParticipant extends AbstractMavenLifecycleParticipant {

    @Override
    public void afterSessionStart(MavenSession session) {
        // The cast throws ClassCastException for any other session class. The setters change the
        // session itself, so all later resolution in this session uses them.
        DefaultRepositorySystemSession rs = (DefaultRepositorySystemSession) session.getRepositorySession();
        rs.setDependencyManager(new TypeAgnosticDependencyManager(rs.getDependencyManager()));
        // AarTypeFixer runs before the ConflictResolver, so references that came in as jar and as
        // aar already share the aar extension when the resolver compares versions.
        rs.setDependencyGraphTransformer(new ChainedDependencyGraphTransformer(new AarTypeFixer(),
                new ConflictResolver(new HighestVersionSelector(), new JavaScopeSelector(),
                        new SimpleOptionalitySelector(), new JavaScopeDeriver()),
                new JavaDependencyContextRefiner()));
    }

    /** The highest version wins; between equal versions the nearer one. */
    static final class HighestVersionSelector extends ConflictResolver.VersionSelector {
        @Override
        public void selectVersion(ConflictResolver.ConflictContext context) {
            // The first item wins until another has a strictly higher version, or an equal version
            // at a smaller depth. For example, 1.2 at depth 3 beats 1.1 at depth 1, and of two 1.2
            // items the one at depth 1 wins. With no items, null is passed to setWinner.
            ConflictResolver.ConflictItem winner = null;
            for (ConflictResolver.ConflictItem item : context.getItems()) {
                if (winner == null) {
                    winner = item;
                    continue;
                }
                int c = compare(item.getNode(), winner.getNode());
                if (c > 0 || (c == 0 && item.getDepth() < winner.getDepth())) {
                    winner = item;
                }
            }
            context.setWinner(winner);
        }

        private static int compare(DependencyNode a, DependencyNode b) {
            // A missing version counts as equal, so depth alone decides such a pair.
            if (a.getVersion() == null || b.getVersion() == null) {
                return 0;
            }
            return a.getVersion().compareTo(b.getVersion());
        }
    }

    /** Turns every reference to an artifact that is an AAR into an AAR on the build path. */
    static final class AarTypeFixer implements DependencyGraphTransformer {
        /**
         * Keyed by group:artifact:version and kept across every graph transformed by this
         * singleton. The concurrent map allows resolutions to run at the same time.
         */
        private final Map<String, Boolean> pomSaysAar = new java.util.concurrent.ConcurrentHashMap<>();

        @Override
        public DependencyNode transformGraph(DependencyNode root, DependencyGraphTransformationContext context)
                throws RepositoryException {
            // The set compares nodes by identity, so a node reached through several parents is
            // visited once and recursion stops on cycles.
            Set<DependencyNode> nodes = Collections.newSetFromMap(new IdentityHashMap<>());
            collect(root, nodes);
            Set<String> aarIds = new HashSet<>();
            for (DependencyNode n : nodes) {
                Artifact a = n.getArtifact();
                if (a == null) {
                    continue;
                }
                // The first pass collects group:artifact of every node that is either an aar or a
                // jar without classifier whose local pom declares aar packaging. The second pass
                // then rewrites every node with those coordinates, so a single aar reference also
                // turns the library's jar references into aar.
                if ("aar".equals(a.getExtension())
                        || ("jar".equals(a.getExtension()) && a.getClassifier().isEmpty()
                        && isAarPom(context.getSession(), a))) {
                    aarIds.add(a.getGroupId() + ":" + a.getArtifactId());
                }
            }
            for (DependencyNode n : nodes) {
                Artifact a = n.getArtifact();
                if (a == null || !aarIds.contains(a.getGroupId() + ":" + a.getArtifactId())) {
                    continue;
                }
                String ext = a.getExtension();
                boolean onPath = "true".equals(a.getProperty(ArtifactProperties.CONSTITUTES_BUILD_PATH, ""));
                // Extensions other than jar and aar, such as pom, are left alone, as are aar nodes
                // already on the build path. An aar node without the build-path flag is rebuilt to
                // add it.
                if (!("jar".equals(ext) || "aar".equals(ext)) || ("aar".equals(ext) && onPath)) {
                    continue;
                }
                Map<String, String> props = new java.util.HashMap<>();
                props.put(ArtifactProperties.TYPE, "aar");
                props.put(ArtifactProperties.LANGUAGE, "java");
                props.put(ArtifactProperties.CONSTITUTES_BUILD_PATH, "true");
                props.put(ArtifactProperties.INCLUDES_DEPENDENCIES, "false");
                // The new artifact keeps classifier and version and has no file, and its
                // properties mark it as a Java build-path artifact that bundles no dependencies.
                n.setArtifact(new DefaultArtifact(a.getGroupId(), a.getArtifactId(), a.getClassifier(), "aar",
                        a.getVersion(), props, (File) null));
            }
            return root;
        }

        private void collect(DependencyNode node, Set<DependencyNode> seen) {
            if (seen.add(node)) {
                for (DependencyNode child : node.getChildren()) {
                    collect(child, seen);
                }
            }
        }

        /**
         * Only the pom in the local repository is read. A pom that is missing or unreadable gives
         * false, and false is cached like true for the life of this fixer.
         */
        private boolean isAarPom(RepositorySystemSession session, Artifact a) {
            String key = a.getGroupId() + ":" + a.getArtifactId() + ":" + a.getVersion();
            return pomSaysAar.computeIfAbsent(key, k -> {
                DefaultArtifact pom = new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "pom",
                        a.getVersion());
                File f = new File(session.getLocalRepository().getBasedir(),
                        session.getLocalRepositoryManager().getPathForLocalArtifact(pom));
                try {
                    // A plain substring test on the pom text, so the tag must appear exactly as
                    // written.
                    return f.isFile() && new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)
                            .contains("<packaging>aar</packaging>");
                } catch (java.io.IOException e) {
                    return false;
                }
            });
        }
    }
}
