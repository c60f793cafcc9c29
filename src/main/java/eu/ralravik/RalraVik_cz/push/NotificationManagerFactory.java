/*
 * Holds the push notification Manager and the NotificationConfigFactory in one eagerly created
 * instance. The private constructor builds the config factory first and then the Manager with its
 * handlers, so both exist before any static accessor can run. makeConfig turns a message's extras
 * into a NotificationConfig, and makeManager hands out the shared Manager.
 */
package eu.ralravik.RalraVik_cz.push;

import android.content.Context;
import android.os.Bundle;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.dependency.JSONToHashMapFactoryImpl;
import eu.ralravik.RalraVik_cz.push.notificationHandler.AppOpenerHandler;
import eu.ralravik.RalraVik_cz.push.notificationHandler.EventChangeHandler;
import eu.ralravik.RalraVik_cz.push.notificationHandler.NotificationExecutorImpl;
import eu.ralravik.RalraVik_cz.push.notificationHandler.RaceStageOpenerHandler;
import eu.ralravik.RalraVik_cz.push.notificationHandler.SportOpenerHandler;
import eu.ralravik.RalraVik_cz.push.notificationHandler.TournamentPageOpenerHandler;
import eu.ralravik.RalraVik_cz.push.notificationHandler.UrlOpenerHandler;
import eu.ralravik.RalraVik_cz.push.notificationHandler.UserDataUpdateHandler;
import eu.ralravik.javalib.push.notificationHandler.Manager;
import eu.ralravik.javalib.push.notificationHandler.ManagerBuilder;
import eu.ralravik.javalib.push.notificationHandler.NotificationConfig;
import eu.ralravik.javalib.push.notificationHandler.RequestIdGenerator;
import eu.ralravik.javalib.push.notificationHandler.RequestIdGeneratorImpl;

class NotificationManagerFactory {

    /**
     * Created during class initialization, so App.getContext() must already return a usable
     * context the first time either static method is called.
     */
    private static NotificationManagerFactory instance = new NotificationManagerFactory();
    private Manager notificationManager;
    private NotificationConfigFactory notificationConfigFactory;

    private NotificationManagerFactory() {
        makeConfigFactory();
        makeNewManager();
    }

    private void makeConfigFactory() {
        notificationConfigFactory = new NotificationConfigFactoryImpl(new JSONToHashMapFactoryImpl());
    }

    /**
     * Returns the one Manager built in the constructor, not a new one for each call.
     */
    static Manager makeManager(){
        return instance.notificationManager;
    }

    static NotificationConfig makeConfig(Bundle extras) {
        return instance.notificationConfigFactory.make(extras);
    }

    private void makeNewManager() {
        ManagerBuilder managerBuilder = new ManagerBuilder();

        Context context = App.getContext();

        // The generator comes from getInstance and is shared by every handler below that takes
        // one.
        RequestIdGenerator requestIdGenerator = RequestIdGeneratorImpl.getInstance();

        // One executor instance is shared by the six handlers below that take one.
        NotificationExecutorImpl notificationExecutor = new NotificationExecutorImpl(context);

        // Handlers are registered in this order. UserDataUpdateHandler is the only one built
        // without a context, executor, id generator or logger.
        managerBuilder.addHandler(new UserDataUpdateHandler());

        // Each of these handlers receives the same context, executor, id generator and
        // PushFactory.pushLogger.
        managerBuilder.addHandler(new UrlOpenerHandler(context, notificationExecutor, requestIdGenerator, PushFactory.pushLogger));
        managerBuilder.addHandler(new EventChangeHandler(context, notificationExecutor, requestIdGenerator, PushFactory.pushLogger));
        managerBuilder.addHandler(new SportOpenerHandler(context, notificationExecutor, requestIdGenerator, PushFactory.pushLogger));
        managerBuilder.addHandler(new TournamentPageOpenerHandler(context, notificationExecutor, requestIdGenerator, PushFactory.pushLogger));
        managerBuilder.addHandler(new RaceStageOpenerHandler(context, notificationExecutor, requestIdGenerator, PushFactory.pushLogger));
        managerBuilder.addHandler(new AppOpenerHandler(context, notificationExecutor, requestIdGenerator, PushFactory.pushLogger));

        // The built Manager is kept in the field that makeManager returns from then on.
        notificationManager = managerBuilder.build();
    }
}
