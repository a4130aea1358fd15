/*
 * Loads plugin classes from jar URLs, asking the manager's class loader first, and makes addURL
 * public so jars can be added after construction.
 */
package com.solvato.widgets.youtube;

import java.net.URL;
import java.net.URLClassLoader;

class PluginClassLoader extends URLClassLoader{

    final YouTubePluginManager owner;

    public PluginClassLoader(YouTubePluginManager owner, URL[] urls) {
        super(urls, owner.getClass().getClassLoader());
        this.owner = owner;
    }

    @Override
    public void addURL(URL url){
        super.addURL(url);
    }
}
