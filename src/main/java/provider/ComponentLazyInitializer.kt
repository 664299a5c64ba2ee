package provider

import com.mivovex.android.rocketbrowser.repository.RegisterRepository
import org.koin.core.component.KoinComponent
import service.TaskService

/** Koin lookups of the register screens: 9 TaskService, 10 the register repository. */
class ComponentLazyInitializer(private val owner: KoinComponent, private val tag: Int) : () -> Any {
    override fun invoke(): Any = when (tag) {
        9 -> owner.getKoin().get<TaskService>()
        else -> owner.getKoin().get<RegisterRepository>()
    }
}
