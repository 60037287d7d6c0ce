/*
 * Root Dagger component. Its builder takes the App instance, the listed modules supply REST,
 * database, application and Android injector bindings, and inject(App) fills the application's
 * fields.
 */
package app.di

import app.database.ActivityBindingModule
import app.database.AppModule
import app.database.DatabaseModule
import app.database.FragmentBindingModule
import app.database.RestServiceModule
import com.elrato.android.App
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * Core component to provide the singleton and all its mapped subcomponents.
 */
@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, ActivityBindingModule::class , FragmentBindingModule::class , RestServiceModule::class , DatabaseModule::class , AppModule::class])
interface AppComponent {

    fun inject(application: App)

    @Component.Builder
    interface AppComponentBuilder {

        // Puts the given App into the graph, which is where AppModule's providers get their App
        // parameter; the generated build() fails if this was not called.
        @BindsInstance
        fun application(application: App): AppComponentBuilder

        fun build(): AppComponent
    }


}
