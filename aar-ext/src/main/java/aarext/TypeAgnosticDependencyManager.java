/*
 * Wraps the session's dependency manager so that a dependencyManagement entry for a jar also
 * manages the same artifact as an aar, and the other way round. deriveChildManager adds, next to
 * each jar or aar entry without classifier, a copy with the other extension. It then passes the
 * enlarged list to the delegate through a wrapping context and wraps the child manager it gets
 * back. manageDependency goes straight to the delegate.
 */
package aarext;

import java.util.ArrayList;
import java.util.List;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.collection.DependencyCollectionContext;
import org.eclipse.aether.collection.DependencyManagement;
import org.eclipse.aether.collection.DependencyManager;
import org.eclipse.aether.graph.Dependency;

/** Lets a managed jar entry manage the aar reference of the same artifact, and the other way round. */
final class TypeAgnosticDependencyManager implements DependencyManager {
    private final DependencyManager delegate;

    TypeAgnosticDependencyManager(DependencyManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public DependencyManager deriveChildManager(DependencyCollectionContext context) {
        List<Dependency> managed = context.getManagedDependencies();
        List<Dependency> all = new ArrayList<>();
        // A null managed list leaves the list empty, so the delegate sees no management at this
        // level.
        if (managed != null) {
            all.addAll(managed);
            for (Dependency d : managed) {
                Artifact a = d.getArtifact();
                String ext = a.getExtension();
                // For example, managed com.x:lib:jar:2.0 adds com.x:lib:aar:2.0. Entries with a
                // classifier or another extension get no copy.
                if (a.getClassifier().isEmpty() && ("jar".equals(ext) || "aar".equals(ext))) {
                    String other = "jar".equals(ext) ? "aar" : "jar";
                    all.add(d.setArtifact(new DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", other,
                            a.getVersion())));
                }
            }
        }
        DependencyCollectionContext wrapped = new DependencyCollectionContext() {
            @Override
            public RepositorySystemSession getSession() {
                return context.getSession();
            }

            @Override
            public Artifact getArtifact() {
                return context.getArtifact();
            }

            @Override
            public Dependency getDependency() {
                return context.getDependency();
            }

            @Override
            public List<Dependency> getManagedDependencies() {
                return all;
            }
        };
        DependencyManager child = delegate.deriveChildManager(wrapped);
        // When the delegate returns itself, returning this keeps the same manager instead of
        // nesting a new wrapper at every level.
        return child == delegate ? this : new TypeAgnosticDependencyManager(child);
    }

    @Override
    public DependencyManagement manageDependency(Dependency dependency) {
        return delegate.manageDependency(dependency);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash follow the delegate, so two wrappers around equal managers count as
        // equal.
        return o instanceof TypeAgnosticDependencyManager
                && delegate.equals(((TypeAgnosticDependencyManager) o).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }
}
