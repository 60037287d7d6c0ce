/*
 * Dagger module that binds the injected App as the singleton Application and its application
 * context as the singleton Context.
 */
package app.database

import android.app.Application
import android.content.Context
import com.elrato.android.App
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {

    @Singleton
    @Provides
    fun provideApplication(app: App): Application {
        return app
    }

    @Singleton
    @Provides
    fun provideContext(app: App): Context {
        return app.applicationContext
    }

}
