/*
 * Unpacks each AAR dependency of a project at the start of every mojo so that class path tools see
 * a plain jar. onEvent handles only MojoStarted execution events that carry a project, and walks
 * the project's resolved artifacts. For each AAR whose file still ends in .aar, it calls unpack,
 * which extracts the archive once under target/aars and leaves a .done marker, and then points the
 * artifact at the extracted classes.jar. Every AAR folder found is written to aars.txt, which is
 * rewritten on each run.
 */
package aarext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.inject.Named;
import javax.inject.Singleton;
import org.apache.maven.artifact.Artifact;
import org.apache.maven.eventspy.AbstractEventSpy;
import org.apache.maven.execution.ExecutionEvent;
import org.apache.maven.project.MavenProject;

/**
 * Before each mojo, after its dependencies are resolved: unpacks every AAR once into target/aars/G_A_V/, points
 * the artifact at its classes.jar and lists the unpacked folders in target/aars/aars.txt for aapt.
 */
@Named("aar-spy")
@Singleton
public class AarEventSpy extends AbstractEventSpy {

    @Override
    public void onEvent(Object event) throws Exception {
        if (!(event instanceof ExecutionEvent)) {
            return;
        }
        ExecutionEvent e = (ExecutionEvent) event;
        // MojoStarted fires before every mojo, so the same project comes through here many times.
        // The .done marker and the .aar name check keep the repeats cheap.
        if (e.getType() != ExecutionEvent.Type.MojoStarted || e.getProject() == null) {
            return;
        }
        MavenProject project = e.getProject();
        File base = new File(project.getBuild().getDirectory(), "aars");
        List<String> dirs = new ArrayList<>();
        for (Artifact a : project.getArtifacts()) {
            // Unresolved artifacts have a null file and are passed over, as is every type other
            // than aar.
            if (!"aar".equals(a.getType()) || a.getFile() == null) {
                continue;
            }
            // For example, group com.example, artifact lib and version 1.0 give the folder
            // com.example_lib_1.0.
            File dir = new File(base, a.getGroupId() + "_" + a.getArtifactId() + "_" + a.getVersion());
            File classes = new File(dir, "classes.jar");
            // After the first mojo the artifact's file is classes.jar, so later mojos skip both
            // the unpack and the swap but still list the folder.
            if (a.getFile().getName().endsWith(".aar")) {
                unpack(a.getFile(), dir, classes);
                a.setFile(classes);
            }
            dirs.add(dir.getAbsolutePath());
        }
        // When the project has no AAR, an existing aars.txt is neither rewritten nor removed.
        if (!dirs.isEmpty()) {
            base.mkdirs();
            Files.write(new File(base, "aars.txt").toPath(),
                    (String.join("\n", dirs) + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The lock is static, so calls from parallel module builds run one at a time. The .done marker
     * is created last, so an extraction that stopped partway is redone on the next call.
     */
    private static synchronized void unpack(File aar, File dir, File classes) throws IOException {
        File done = new File(dir, ".done");
        if (done.isFile()) {
            return;
        }
        dir.mkdirs();
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                File out = new File(dir, entry.getName());
                // An entry whose canonical path lands outside dir, such as one named ../x, is
                // skipped.
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A zip need not contain directory entries, so the parent folder is created for
                // every file.
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry)) {
                    Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        if (!classes.isFile()) {
            try (JarOutputStream ignored = new JarOutputStream(new FileOutputStream(classes))) {
                // an AAR without classes: an empty jar keeps the class path valid
            }
        }
        done.createNewFile();
    }
}
