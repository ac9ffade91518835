package particle;

/**
 * 配置粒子
 * 入口
 */
public interface ParticleConfig {
    ParticleConfig setCount(int count);

    ParticleConfig setColor(int color);

    ParticleConfig setSize(int raius);

    /**
     * @param maxSpeed 粒子最大移动速度
     * @param animate  false 直接赋值移动  ; true 动画移动到指定速度
     * @return ParticleConfig
     */
    ParticleConfig setSpeed(float maxSpeed, boolean animate);

    ParticleConfig setPosition(float dis, float x, boolean animate);
}
