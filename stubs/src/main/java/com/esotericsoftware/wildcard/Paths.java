/*
 * Stand-in for a file wildcard library (outside code that no registry serves). It collects files
 * with java.nio glob patterns, where a "**" folder part also matches no folder at all.
 */
package com.esotericsoftware.wildcard;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class Paths {
	private List<String> relativePaths = new ArrayList<String>();

	/**
	 * Adds the files under dir whose paths relative to dir, with "/" between folders, match one of
	 * the patterns.
	 */
	public void glob(String dir, String... patterns) {
		Path root = java.nio.file.Paths.get(dir);
		List<PathMatcher> matchers = new ArrayList<PathMatcher>();
		for (String pattern : patterns) {
			matchers.add(FileSystems.getDefault().getPathMatcher("glob:" + pattern));
			matchers.add(FileSystems.getDefault().getPathMatcher("glob:" + pattern.replace("**/", "")));
		}
		try (Stream<Path> files = Files.walk(root)) {
			files.filter(Files::isRegularFile).forEach(file -> {
				Path relative = root.relativize(file);
				for (PathMatcher matcher : matchers) {
					if (matcher.matches(relative)) {
						relativePaths.add(relative.toString().replace(file.getFileSystem().getSeparator(), "/"));
						return;
					}
				}
			});
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public List<String> getRelativePaths() {
		return relativePaths;
	}
}
