/*
 * On its own thread, initializes the application context and only then starts the remote server.
 */
package solvato;

final class ServerStartThread extends Thread{
    private RemoteControlService owner;
  
    ServerStartThread(RemoteControlService thread){
        super();
        this.owner = thread;        
    }
    
	@Override
	public final void run() {
    AppContext.getInstance().initialize();  
	  
     	owner.start2();
	}
}
